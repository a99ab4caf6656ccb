/*
 * Empty public class with no fields or methods.
 */
package com.bellavex.customer;

public class DataBindingInfo {}
