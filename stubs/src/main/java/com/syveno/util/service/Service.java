// Stand-in for the missing printing SDK: a service that ServiceManager starts and stops.
package com.syveno.util.service;

public interface Service {
    void start();

    void stop();
}
