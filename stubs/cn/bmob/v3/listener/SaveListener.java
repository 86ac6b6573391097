// Stand-in for the Bmob SDK (cn.bmob.v3): a local JSON-file store in place of the Bmob cloud; not served by any registry here, written from this app's calls.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

/**
 * Stand-in for the Bmob SDK: receives the new objectId of BmobObject.save on the main thread
 * (e is null on success).
 */
public abstract class SaveListener<T> {
    public abstract void done(T objectId, BmobException e);
}
