package unnamed;

// Stand-in for the AndroidX Fragment: the framework Fragment, with second names for its
// resources, context and activity.

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;

public class BaseFragment extends Fragment {

    public Resources getFragmentResources() {
        return getResources();
    }

    public Context getFragmentContext() {
        return getContext();
    }

    public Activity getHostActivity() {
        return getActivity();
    }
}
