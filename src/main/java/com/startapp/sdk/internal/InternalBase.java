/*
 * An empty abstract base class with no members, so subclasses inherit only Object behaviour.
 */
package com.startapp.sdk.internal;

public abstract class InternalBase {
}
