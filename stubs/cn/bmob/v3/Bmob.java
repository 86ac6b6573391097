// Stand-in for the Bmob SDK (cn.bmob.v3): a local JSON-file store in place of the Bmob cloud; not served by any registry here, written from this app's calls.
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the Bmob SDK. The Bmob cloud cannot be had here, so this is a small local store
 * instead: each table is one JSON file (an array of rows, written with Gson) named after the row
 * class, e.g. VipUser.json, in the folder named by the system property "bmob.dir", or else in
 * &lt;app files dir&gt;/bmob. A missing file is an empty table; an unreadable one answers with a
 * BmobException. Listeners are called on the main thread, as the real SDK delivers them.
 */
public class Bmob {
    /** Error code for a row that is not in its table. */
    static final int ERROR_NOT_FOUND = 101;
    /** Error code for a table that cannot be read or written. */
    static final int ERROR_STORE = 9015;
    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

    private static Context appContext;

    public static void initialize(Context context, String appId, String channel) {
        // The appId and channel arguments are ignored here; the real SDK needs the application ID
        // to reach its cloud app.
        appContext = context.getApplicationContext();
    }

    static File tableFile(Class<?> rowClass) throws BmobException {
        String dir = System.getProperty("bmob.dir");
        File folder;
        if (dir != null) {
            folder = new File(dir);
        } else if (appContext != null) {
            folder = new File(appContext.getFilesDir(), "bmob");
        } else {
            throw new BmobException(ERROR_STORE, "Bmob.initialize was not called");
        }
        return new File(folder, rowClass.getSimpleName() + ".json");
    }

    static JsonArray readTable(Class<?> rowClass) throws BmobException {
        File file = tableFile(rowClass);
        if (!file.exists()) {
            return new JsonArray();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            JsonArray rows = new JsonParser().parse(reader).getAsJsonArray();
            for (JsonElement row : rows) {
                if (!row.isJsonObject()) {
                    throw new IllegalStateException("a row is not a JSON object");
                }
            }
            return rows;
        } catch (Exception e) {
            throw new BmobException(ERROR_STORE, "unreadable table " + file.getName() + ": " + e.getMessage());
        }
    }

    static void writeTable(Class<?> rowClass, JsonArray rows) throws BmobException {
        File file = tableFile(rowClass);
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            GSON.toJson(rows, writer);
        } catch (IOException e) {
            throw new BmobException(ERROR_STORE, "cannot write table " + file.getName() + ": " + e.getMessage());
        }
    }

    static String now() {
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }

    /** Hands a listener call to the main thread. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
