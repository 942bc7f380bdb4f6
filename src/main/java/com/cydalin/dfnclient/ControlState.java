/*
 * Enumerates four control stages, from None through Controling.
 */
package com.cydalin.dfnclient;

public enum  ControlState {
    None,
    RequestControl,
    RequestSystemRecord,
    Controling;
}
