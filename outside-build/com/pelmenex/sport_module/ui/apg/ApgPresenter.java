/*
 * Keeps the attached activity between onAttach and onDetach, and creates its own model once, when
 * constructed.
 */
package com.pelmenex.sport_module.ui.apg;

import com.pelmenex.sport_module.ui.apg.activity.ApgActivity;

public class ApgPresenter implements ApgContract.Presenter<ApgActivity> {

    private ApgActivity mView;
    private ApgModel mModel;

    public ApgPresenter(){
        mModel = new ApgModel();
    }


    @Override
    public void onAttach(ApgActivity apgActivity) {
        this.mView = apgActivity;
    }

    @Override
    public void onDetach() {
        // Clearing the reference keeps the activity from being held after detach.
        this.mView = null;
    }
}
