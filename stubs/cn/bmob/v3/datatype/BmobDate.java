// Stand-in for the Bmob SDK (cn.bmob.v3): a local JSON-file store in place of the Bmob cloud; not served by any registry here, written from this app's calls.
package cn.bmob.v3.datatype;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the Bmob SDK: a date column value, kept as text "yyyy-MM-dd HH:mm:ss" so it is
 * stored as it is shown.
 */
public class BmobDate {
    private String date;

    public BmobDate(Date date) {
        this.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    public String getDate() {
        return date;
    }
}
