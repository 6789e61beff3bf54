package androidx.fragment.app;

// Stand-in for the AndroidX Fragment: the framework Fragment.

public class Fragment extends android.app.Fragment {
}
