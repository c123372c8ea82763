package base

import androidx.fragment.app.Fragment
import di.Injectable

/**
 * Screens extending this get their members injected before they attach (see BaseActivity).
 */
abstract class BaseFragment : Fragment(), Injectable
