// Stand-in for the missing printing SDK: the service that pokes printer sessions.
package com.syveno.util.service;

/** The stand-in's printer sessions live in memory and need no poke, so start and stop have nothing to do. */
public class PokerService implements Service {
    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
