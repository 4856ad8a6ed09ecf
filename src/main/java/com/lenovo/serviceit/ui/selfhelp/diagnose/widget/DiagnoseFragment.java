/*
 * An abstract Fragment subclass that adds no members of its own.
 */
package com.lenovo.serviceit.ui.selfhelp.diagnose.widget;

import androidx.fragment.app.Fragment;

public abstract class DiagnoseFragment extends Fragment {
}
