// Part of the Tapjoy SDK stand-in (see Tapjoy): the error of a failed placement request.
package com.tapjoy;

public class TJError {
}
