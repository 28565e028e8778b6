package com.zalsatro.paxUtils;

/**
 * The type of ScannerSettingsModelV2's static field; nothing calls a member of it.
 */
public class PaxScannerSettingsManager {
}
