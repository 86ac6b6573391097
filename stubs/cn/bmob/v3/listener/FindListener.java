// Stand-in for the Bmob SDK (cn.bmob.v3): a local JSON-file store in place of the Bmob cloud; not served by any registry here, written from this app's calls.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

/**
 * Stand-in for the Bmob SDK: receives the rows of BmobQuery.findObjects on the main thread.
 * Its type argument names the table (BmobQuery reads it from the listener's class).
 */
public abstract class FindListener<T> {
    public abstract void done(List<T> list, BmobException e);
}
