// Stand-in for the Bmob SDK (cn.bmob.v3): a local JSON-file store in place of the Bmob cloud; not served by any registry here, written from this app's calls.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Bmob SDK: a query on one table of the local JSON-file store of {@link Bmob}.
 * The table is the FindListener's type argument. Rows are filtered on equal values, ordered
 * ("field" ascending, "-field" descending, comma separated), then skipped and limited (10 rows
 * unless setLimit says otherwise).
 */
public class BmobQuery<T> {
    private final Map<String, Object> equalTo = new LinkedHashMap<>();
    private int limit = 10;
    private int skip;
    private String order;

    public void addWhereEqualTo(String key, Object value) {
        equalTo.put(key, value);
    }

    public void setLimit(int limit) {
        // No upper bound is kept here; the real service caps one query at 500 rows.
        this.limit = limit;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void order(String order) {
        this.order = order;
    }

    public void findObjects(final FindListener<T> listener) {
        List<T> found = null;
        BmobException error = null;
        try {
            Class<T> rowClass = rowClass(listener);
            final JsonArray rows;
            // The table is read on the calling thread, unlike the real SDK, which runs the query
            // in the background.
            synchronized (Bmob.class) {
                rows = Bmob.readTable(rowClass);
            }
            List<Integer> matched = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                if (matches(rows.get(i).getAsJsonObject())) {
                    matched.add(i);
                }
            }
            if (order != null) {
                final String[] keys = order.split(",");
                final boolean firstDescending = keys[0].trim().startsWith("-");
                Collections.sort(matched, new Comparator<Integer>() {
                    @Override
                    public int compare(Integer a, Integer b) {
                        for (String key : keys) {
                            key = key.trim();
                            boolean descending = key.startsWith("-");
                            String name = descending ? key.substring(1) : key;
                            int c = compareValues(rows.get(a).getAsJsonObject().get(name),
                                    rows.get(b).getAsJsonObject().get(name));
                            if (c != 0) {
                                return descending ? -c : c;
                            }
                        }
                        // Equal keys: the row stored later counts as the later one.
                        return firstDescending ? b - a : a - b;
                    }
                });
            }
            found = new ArrayList<>();
            int from = Math.min(skip, matched.size());
            int to = Math.min(from + limit, matched.size());
            for (int i = from; i < to; i++) {
                found.add(Bmob.GSON.fromJson(rows.get(matched.get(i)), rowClass));
            }
        } catch (BmobException e) {
            error = e;
        } catch (JsonParseException e) {
            error = new BmobException(Bmob.ERROR_STORE, "unreadable row: " + e.getMessage());
        }
        final List<T> result = error == null ? found : null;
        final BmobException failure = error;
        Bmob.post(new Runnable() {
            @Override
            public void run() {
                listener.done(result, failure);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private Class<T> rowClass(FindListener<T> listener) throws BmobException {
        for (Class<?> c = listener.getClass(); c != null && c != FindListener.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == FindListener.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<T>) arg;
                }
            }
        }
        throw new BmobException(Bmob.ERROR_STORE, "the listener does not name its table");
    }

    private boolean matches(JsonObject row) {
        for (Map.Entry<String, Object> condition : equalTo.entrySet()) {
            JsonElement have = row.get(condition.getKey());
            if (have == null) {
                have = JsonNull.INSTANCE;
            }
            JsonElement want = Bmob.GSON.toJsonTree(condition.getValue());
            boolean same = have.equals(want) || (have.isJsonPrimitive() && want.isJsonPrimitive()
                    && have.getAsString().equals(want.getAsString()));
            if (!same) {
                return false;
            }
        }
        return true;
    }

    /** Missing values first; numbers by value; everything else by its text. */
    private static int compareValues(JsonElement x, JsonElement y) {
        boolean xNull = x == null || x.isJsonNull();
        boolean yNull = y == null || y.isJsonNull();
        if (xNull || yNull) {
            return xNull == yNull ? 0 : (xNull ? -1 : 1);
        }
        if (x.isJsonPrimitive() && y.isJsonPrimitive()) {
            if (x.getAsJsonPrimitive().isNumber() && y.getAsJsonPrimitive().isNumber()) {
                return Double.compare(x.getAsDouble(), y.getAsDouble());
            }
            return x.getAsString().compareTo(y.getAsString());
        }
        return x.toString().compareTo(y.toString());
    }
}
