// Stand-in for MPermissions (com.zhy.m.permission); not served by any registry here, written from this app's calls.
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for MPermissions: marks the method to call when the permissions of a request code are
 * denied (the committed &lt;Class&gt;$$PermissionProxy does the call).
 */
@Target(ElementType.METHOD)
public @interface PermissionDenied {
    int value();
}
