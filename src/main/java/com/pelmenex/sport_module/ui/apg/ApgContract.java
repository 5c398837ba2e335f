/*
 * Groups the view, model and presenter roles; a presenter attaches only to a View subtype.
 */
package com.pelmenex.sport_module.ui.apg;

public interface ApgContract {

    interface View {

    }

    interface Model {

    }

    interface Presenter<T extends View> {
        void onAttach(T view);

        void onDetach();
    }

}
