/*
 * Abstract base type that LocationHelper accepts; it adds nothing to the ILocationProvider
 * contract.
 */
package com.mirovia.chat.expose.location;

import com.mirovia.chat.expose.location.interfaces.ILocationProvider;

public abstract class LocationProvider implements ILocationProvider {
}
