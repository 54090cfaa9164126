package model;

/**
 * The Wi-Fi bands the analysis screens switch between, in this order: 2.4 GHz, 5 GHz, 6 GHz.
 * Screens map the ordinal to their labels and channel ranges.
 */
public enum Band {
    TWO,
    FIVE,
    SIX
}
