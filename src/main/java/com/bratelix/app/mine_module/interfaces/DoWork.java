/*
 * Declares one callback, dork, which takes no arguments and returns nothing.
 */
package com.bratelix.app.mine_module.interfaces;

public interface DoWork {
    void dork();
}
