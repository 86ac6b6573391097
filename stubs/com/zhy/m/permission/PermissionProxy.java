// Stand-in for MPermissions (com.zhy.m.permission); not served by any registry here, written from this app's calls.
package com.zhy.m.permission;

/**
 * Stand-in for MPermissions: the generated &lt;Class&gt;$$PermissionProxy that calls a target's
 * grant or denied method for a request code.
 */
public interface PermissionProxy<T> {
    void grant(T target, int requestCode);

    void denied(T target, int requestCode);
}
