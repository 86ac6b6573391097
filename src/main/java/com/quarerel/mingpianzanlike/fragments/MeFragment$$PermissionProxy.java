/*
 * Maps MPermissions request codes to MeFragment callbacks. When code 2 is granted it calls
 * openImageSelector, and when code 2 is denied it calls onPermissionDenied; any other code is
 * ignored in both methods. rationale does nothing and needShowRationale returns false for every
 * code, so no rationale step is ever requested.
 */
package com.quarerel.mingpianzanlike.fragments;

import com.zhy.m.permission.PermissionProxy;

public class MeFragment$$PermissionProxy implements PermissionProxy<MeFragment>{
    public void grant(MeFragment target, int requestCode){
        switch(requestCode){
            case 2: target.openImageSelector();
            break;
            default:
                break;
        }
    }

    public void denied(MeFragment target, int requestCode){
        switch(requestCode){
            case 2: target.onPermissionDenied();
            break;
            default:
                break;
        }
    }

    public void rationale(MeFragment target, int requestCode){
        switch(requestCode){
            default:
                break;
        }
    }

    public boolean needShowRationale(int requestCode){
        switch(requestCode){
            default:
                break;
        }
        return false;
    }
}
