package home

import androidx.lifecycle.ViewModel

/**
 * The home screen keeps no state of its own here; its data comes through SharedViewModel.
 */
class HomeViewModel : ViewModel()
