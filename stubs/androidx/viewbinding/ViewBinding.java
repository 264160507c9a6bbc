// Stands in for androidx.viewbinding:viewbinding's ViewBinding (only getRoot is used).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
