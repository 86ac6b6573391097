// Stand-in for the Bmob SDK (cn.bmob.v3): a local JSON-file store in place of the Bmob cloud; not served by any registry here, written from this app's calls.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Bmob SDK: the base of a table row, stored by the local JSON-file store of
 * {@link Bmob}. All fields of the row class are stored, with objectId, createdAt and updatedAt
 * ("yyyy-MM-dd HH:mm:ss") kept here.
 */
public class BmobObject {
    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Adds this object as a new row with a new objectId and createdAt/updatedAt of now; the
     * listener gets the objectId, which is also set on this object.
     */
    public void save(final SaveListener<String> listener) {
        final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        String now = Bmob.now();
        BmobException error = null;
        // The table file is read and written on the calling thread, which blocks it; the real SDK
        // does its work in the background and only then calls the listener.
        synchronized (Bmob.class) {
            try {
                JsonArray rows = Bmob.readTable(getClass());
                JsonObject row = Bmob.GSON.toJsonTree(this).getAsJsonObject();
                row.addProperty("objectId", id);
                row.addProperty("createdAt", now);
                row.addProperty("updatedAt", now);
                rows.add(row);
                Bmob.writeTable(getClass(), rows);
            } catch (BmobException e) {
                error = e;
            }
        }
        if (error == null) {
            objectId = id;
            createdAt = now;
            updatedAt = now;
        }
        final BmobException result = error;
        Bmob.post(new Runnable() {
            @Override
            public void run() {
                listener.done(result == null ? id : null, result);
            }
        });
    }

    /**
     * Writes the fields set on this object (non-null; primitives other than 0/false) into the row
     * with that objectId and stamps its updatedAt. A missing row answers with a BmobException.
     */
    public void update(String objectId, UpdateListener listener) {
        BmobException error = null;
        synchronized (Bmob.class) {
            try {
                JsonArray rows = Bmob.readTable(getClass());
                JsonObject row = rows.get(indexOf(rows, objectId)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> field : setFields().entrySet()) {
                    row.add(field.getKey(), field.getValue());
                }
                row.addProperty("updatedAt", Bmob.now());
                Bmob.writeTable(getClass(), rows);
            } catch (BmobException e) {
                error = e;
            }
        }
        deliver(listener, error);
    }

    /** Removes the row with this object's objectId; a missing row answers with a BmobException. */
    public void delete(UpdateListener listener) {
        BmobException error = null;
        synchronized (Bmob.class) {
            try {
                JsonArray rows = Bmob.readTable(getClass());
                rows.remove(indexOf(rows, objectId));
                Bmob.writeTable(getClass(), rows);
            } catch (BmobException e) {
                error = e;
            }
        }
        deliver(listener, error);
    }

    private JsonObject setFields() {
        JsonObject fields = Bmob.GSON.toJsonTree(this).getAsJsonObject();
        for (Class<?> c = getClass(); c != BmobObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType().isPrimitive() && !Modifier.isStatic(f.getModifiers()) && isDefault(f)) {
                    fields.remove(f.getName());
                }
            }
        }
        fields.remove("objectId");
        fields.remove("createdAt");
        fields.remove("updatedAt");
        return fields;
    }

    private boolean isDefault(Field f) {
        try {
            f.setAccessible(true);
            Object value = f.get(this);
            if (value instanceof Boolean) {
                return !((Boolean) value);
            }
            if (value instanceof Character) {
                return (Character) value == 0;
            }
            return ((Number) value).doubleValue() == 0;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    private static int indexOf(JsonArray rows, String objectId) throws BmobException {
        for (int i = 0; i < rows.size(); i++) {
            JsonElement id = rows.get(i).getAsJsonObject().get("objectId");
            if (id != null && !id.isJsonNull() && id.getAsString().equals(objectId)) {
                return i;
            }
        }
        throw new BmobException(Bmob.ERROR_NOT_FOUND, "object not found: " + objectId);
    }

    private static void deliver(final UpdateListener listener, final BmobException error) {
        Bmob.post(new Runnable() {
            @Override
            public void run() {
                listener.done(error);
            }
        });
    }
}
