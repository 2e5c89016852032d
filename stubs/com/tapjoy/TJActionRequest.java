// Part of the Tapjoy SDK stand-in (see Tapjoy): a purchase or reward request from a placement.
package com.tapjoy;

public interface TJActionRequest {
}
