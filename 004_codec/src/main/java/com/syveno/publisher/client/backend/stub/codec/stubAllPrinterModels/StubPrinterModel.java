/*
 * Plain constants with no data; SettingsTranslator uses one only in toString.
 */
package com.syveno.publisher.client.backend.stub.codec.stubAllPrinterModels;

/**
 * The printer models the stub backend simulates. DEFAULT stands for any model not listed.
 */
public enum StubPrinterModel {
    CW9000, CW3800, PW550, PW7500, CW700, PW750, DEFAULT
}
