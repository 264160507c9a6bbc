/*
 * Keeps one app-wide LoadingDialog behind a lazily created singleton. show builds a new dialog
 * only when none is showing, so calls made while one is visible do nothing, not even update the
 * hint. dismiss hides the dialog and forgets it.
 */
package com.weldavio.mephone.utills;

import android.content.Context;

import com.weldavio.mephone.dialog.LoadingDialog;

public class LoadingManager {
    private static LoadingManager instance;
    private LoadingDialog mLoadingDialog;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    /**
     * This overload builds the dialog, sets its hint and shows it.
     */
    public void show(Context context, String title) {
        if (this.mLoadingDialog == null || !this.mLoadingDialog.isShowing()) {
            mLoadingDialog = new LoadingDialog(context);
            mLoadingDialog.setHintMsg(title);
            mLoadingDialog.show();
        }
    }

    public void show(Context context) {
        if (this.mLoadingDialog == null || !this.mLoadingDialog.isShowing()) {
            mLoadingDialog = new LoadingDialog(context);
            mLoadingDialog.show();
        }
    }

    public void dismiss() {
        if (this.mLoadingDialog != null && this.mLoadingDialog.isShowing()) {
            this.mLoadingDialog.dismiss();
            // Dropping the reference lets the next show build a fresh dialog for whatever Context
            // it is given.
            mLoadingDialog = null;
        }
    }

    /**
     * Unlike dismiss, this runs whenever a dialog is held, even one not showing, and also cancels
     * it.
     */
    public void destroy() {
        if (this.mLoadingDialog != null) {
            this.mLoadingDialog.dismiss();
            this.mLoadingDialog.cancel();
            this.mLoadingDialog = null;
        }
    }
}
