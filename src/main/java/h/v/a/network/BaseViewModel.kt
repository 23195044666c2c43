package h.v.a.network

import d.q.a0

/**
 * Adds no members, so subclasses get only what a0 provides.
 */
abstract class BaseViewModel: a0() {
}
