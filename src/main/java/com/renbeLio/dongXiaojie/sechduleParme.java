package com.renbeLio.dongXiaojie;

/**
 * Callback of DXJUtil's timers: task on each run, cancel when the timer stops.
 */
public interface sechduleParme {
    void task();

    void cancel();
}
