package h.v.a.network

import androidx.lifecycle.ViewModel

/**
 * Adds no members, so subclasses get only what ViewModel provides.
 */
abstract class BaseViewModel: ViewModel() {
}
