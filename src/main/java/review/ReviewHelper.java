/*
 * launchInAppReview requests review info from Play and launches the flow over the given activity
 * only when the request succeeds. A failed request is only logged. As an Executor, the helper runs
 * each Runnable at once on the calling thread.
 */
package review;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.concurrent.Executor;

/**
 * Opens Play's in-app review and runs the work a screen's listeners hand to it.
 */
public final class ReviewHelper implements Executor {

    /** Asks Play for a review flow and launches it over the activity. */
    public void launchInAppReview(AppCompatActivity activity) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        // A Play Task listener added without an executor runs on the main thread, so launching the
        // flow from it is allowed.
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (!request.isSuccessful()) {
                Log.d("ReviewHelper", "review flow unavailable");
                return;
            }
            ReviewInfo reviewInfo = request.getResult();
            manager.launchReviewFlow(activity, reviewInfo);
        });
    }

    @Override
    public void execute(Runnable action) {
        // There is no queue and no catch, so an exception from the action reaches the caller.
        action.run();
    }
}
