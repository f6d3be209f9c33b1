/*
 * Binds the introductory offer survey screen: three ProgressBars and a FragmentContainerView under
 * a LinearLayout root. Inflation and binding both end in the constructor, which looks up the four
 * views once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.fragment.app.FragmentContainerView;
import com.server.auditor.ssh.client.R;

/**
 * View binding for res/layout/introductory_offer_survey.xml, written by hand: the views that the code reads, by id.
 */
public class IntroductoryOfferSurveyBinding {
    private final LinearLayout rootView;
    public final ProgressBar stageBar;
    public final ProgressBar progressBar;
    public final ProgressBar countBar;
    public final FragmentContainerView surveyContainerView;

    protected IntroductoryOfferSurveyBinding(View rootView) {
        this.rootView = (LinearLayout) rootView;
        this.stageBar = rootView.findViewById(R.id.stage_bar);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.countBar = rootView.findViewById(R.id.count_bar);
        this.surveyContainerView = rootView.findViewById(R.id.survey_container_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static IntroductoryOfferSurveyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IntroductoryOfferSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // Passing a parent with false only borrows it to build layout params.
        View root = inflater.inflate(R.layout.introductory_offer_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IntroductoryOfferSurveyBinding bind(View rootView) {
        return new IntroductoryOfferSurveyBinding(rootView);
    }
}
