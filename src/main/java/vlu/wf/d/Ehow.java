/*
 * Declares a distinct engine type that inherits all of DefEngine's behaviour unchanged.
 */
package vlu.wf.d;

import app.search.engine.core.base.DefEngine;

public class Ehow extends DefEngine {}
