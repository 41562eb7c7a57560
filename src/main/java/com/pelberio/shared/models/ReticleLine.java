/*
 * Describes one marked line of a reticle as bound from JSON by Jackson: its correction factor in
 * two forms, the side on which it is displayed, its horizontal and vertical offsets and an
 * external node id. Plain getters and setters expose each field, and the nested DisplayPosition
 * enum turns the numeric JSON position into a side.
 */
package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigDecimal;

public class ReticleLine {
    @JsonProperty("CorrectionFactor")
    private BigDecimal correctionFactor;

    @JsonProperty("CorrectionFactorMOA")
    private BigDecimal correctionFactorMoa;

    @JsonProperty("DisplayPosition")
    private DisplayPosition displayPosition;

    /**
     * Primitive like verticalOffset, so an absent value stays 0 rather than null.
     */
    @JsonProperty("HorizontalOffset")
    private int horizontalOffset;

    /**
     * Protected and boxed, so it stays null when the JSON lacks a NodeID or the no-arg constructor
     * is used.
     */
    @JsonProperty("NodeID")
    protected Integer externalId;

    /**
     * Unlike the other fields it carries no JSON name annotation.
     */
    private String name;

    @JsonProperty("VerticalOffset")
    private int verticalOffset;

    public enum DisplayPosition {
        RIGHT(0),
        LEFT(1);

        private int value;

        DisplayPosition(int value) {
            this.value = value;
        }

        /**
         * Used by Jackson to map the numeric JSON value: 1 yields LEFT, while 0 and any unmatched
         * number such as 7 yield RIGHT, so unknown input never fails.
         */
        @JsonCreator
        public static DisplayPosition forValue(int value) {
            for (DisplayPosition position : DisplayPosition.values()) {
                if (position.getValue() == value) {
                    return position;
                }
            }
            return RIGHT;
        }

        public int getValue() {
            return value;
        }
    }

    public ReticleLine() { }

    public ReticleLine(Integer externalId) {
        this.externalId = externalId;
    }

    public Integer getExternalId() {
        return externalId;
    }

    public void setExternalId(Integer externalId) {
        this.externalId = externalId;
    }

    public BigDecimal getCorrectionFactor() {
        return correctionFactor;
    }

    public void setCorrectionFactor(BigDecimal correctionFactor) {
        this.correctionFactor = correctionFactor;
    }

    public BigDecimal getCorrectionFactorMoa() {
        return correctionFactorMoa;
    }

    public void setCorrectionFactorMoa(BigDecimal correctionFactorMoa) {
        this.correctionFactorMoa = correctionFactorMoa;
    }

    public DisplayPosition getDisplayPosition() {
        return displayPosition;
    }

    public void setDisplayPosition(DisplayPosition displayPosition) {
        this.displayPosition = displayPosition;
    }

    public int getHorizontalOffset() {
        return horizontalOffset;
    }

    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVerticalOffset() {
        return verticalOffset;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }
}
