/*
 * Guice module whose configure() adds no bindings, so installing it changes no injection.
 */
package com.belnevia.msc.b.inject;

import com.google.inject.AbstractModule;

public class MsbModule extends AbstractModule {

    public MsbModule() {
    }

    @Override
    protected void configure() {
    }
}
