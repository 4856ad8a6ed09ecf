/*
 * Empty abstract Fragment subclass that adds no behaviour; its subclasses share it as a common
 * type.
 */
package com.lenovo.serviceit.support.diagnose.widget;

import androidx.fragment.app.Fragment;

public abstract class DiagnoseFragment extends Fragment {
}
