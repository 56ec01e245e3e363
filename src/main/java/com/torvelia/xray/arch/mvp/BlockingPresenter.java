/*
 * Keeps a request-in-progress flag and loading message and mirrors them onto a BlockingView:
 * setExecutingRequest updates an attached view at once, and the attach and detach hooks replay or
 * clear the block for views that come and go mid-request.
 */
package com.torvelia.xray.arch.mvp;

public class BlockingPresenter<V extends BlockingView & MvpView> extends BaseAppPresenter<V> {
    private String loadingMessage;
    protected boolean isExecutingRequest;

    protected void setExecutingRequest(boolean isExecutingRequest) {
        setExecutingRequest(isExecutingRequest, null, null);
    }

    protected void setExecutingRequest(boolean isExecutingRequest, String loadingMessage, TypeBlocking typeBlocking) {
        this.isExecutingRequest = isExecutingRequest;
        this.loadingMessage = loadingMessage;
        if(isViewAttached()) {
            if(this.isExecutingRequest)
                getView().blockUi(this.loadingMessage, typeBlocking);
            else
                getView().unblockUi();
        }
    }

    @Override
    protected void onViewAttached() {
        // The block type is not stored, so a replay passes null for it.
        if(isExecutingRequest)
            getView().blockUi(loadingMessage, null);
    }

    @Override
    protected void onBeforeViewDetached() {
        if(isExecutingRequest)
            getView().unblockUi();
    }
}
