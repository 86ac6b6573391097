// Stand-in for the Bmob SDK (cn.bmob.v3): a local JSON-file store in place of the Bmob cloud; not served by any registry here, written from this app's calls.
package cn.bmob.v3.exception;

/**
 * Stand-in for the Bmob SDK: the error a Bmob call hands its listener (a message and a code).
 * Part of the local JSON-file store that replaces the Bmob cloud here.
 */
public class BmobException extends Exception {
    private int errorCode;

    public BmobException(String message) {
        super(message);
    }

    public BmobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
