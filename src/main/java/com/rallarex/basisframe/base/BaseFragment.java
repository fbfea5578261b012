package com.rallarex.basisframe.base;

import androidx.fragment.app.Fragment;

/**
 * Base of RxBaseFragment.
 */
public abstract class BaseFragment extends Fragment {
}
