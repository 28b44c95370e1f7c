/*
 * Holds the binding variable ids; the app's DataBinderMapperImpl turns id 0 back into its name
 * through InnerBrLookup.
 */
package com.quabelio.qckj;

/**
 * Data-binding field-id table; only the reserved "_all" id 0 exists.
 */
public class BR {
  public static final int _all = 0;
}
