package unnamed;

// Stand-in for the AndroidX FragmentTransaction: wraps the framework FragmentTransaction.

import android.app.Fragment;
import android.app.FragmentTransaction;

public class FragmentTransactionCompat {
    private final FragmentTransaction transaction;

    public FragmentTransactionCompat(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransactionCompat replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public FragmentTransactionCompat setTransition(int transition) {
        transaction.setTransition(transition);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
