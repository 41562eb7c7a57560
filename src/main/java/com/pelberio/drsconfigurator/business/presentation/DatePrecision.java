package com.pelberio.drsconfigurator.business.presentation;

/**
 * Precision used when comparing dates
 */
public enum DatePrecision {
    Year,
    Month,
    Day,
    Hour,
    Minute,
    Second
}
