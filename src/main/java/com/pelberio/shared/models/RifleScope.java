/*
 * Describes a rifle scope product as read from JSON by Jackson, covering turret click counts,
 * per-click correction factors, zoom ranges, the reticle list, and the Pbc and Pxc availability
 * flags and product number prefixes. The JSON key of each field comes from its annotation, so
 * several fields carry names unlike their keys, for example name from Title and numberOfClicks
 * from MaximumNumberOfClicks. The local id is not mapped and is fixed by the constructor, while
 * the external id is stored in the inherited ProductModel field. The numeric table type and the
 * TableType enum are kept together only through setPxcTableType.
 */
package com.pelberio.shared.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelberio.shared.models.base.ProductModel;

import java.math.BigDecimal;
import java.util.List;

public class RifleScope extends ProductModel {

    @JsonProperty("ClickCountPerTurn")
    private int clickCountPerTurn;

    @JsonProperty("DefaultZoomForReticle")
    private BigDecimal defaultZoomForReticle;

    @JsonProperty("HorizontalCorrectionFactorPerClick")
    private BigDecimal horizontalCorrectionFactorPerClick;

    /**
     * Final and not mapped from JSON; the no-arg and external-id constructors fix it at 0, so only
     * the long-id constructors give a distinct local id.
     */
    private final long id;

    /**
     * Boxed, so a scope without order information keeps null, and callers unboxing it must handle
     * that.
     */
    @JsonProperty("NodeOrder")
    private Integer nodeOrder;

    /**
     * A BigDecimal, unlike the int click counts, and read from its own JSON key.
     */
    @JsonProperty("MaximumNumberOfHorizontalClicks")
    private BigDecimal maxHorizontalClicks;

    @JsonProperty("MoaPrecision")
    private int moaPrecision;

    @JsonProperty("Title")
    private String name;

    @JsonProperty("MaximumNumberOfClicks")
    private int numberOfClicks;

    @JsonProperty("NumberOfClicksEngraved")
    private int numberOfClicksEngraved;

    /**
     * These boxed Boolean flags can be null when the key is missing, so unboxing them directly can
     * throw a NullPointerException.
     */
    @JsonProperty("PbcAvailable")
    private Boolean pbcAvailable;

    @JsonProperty("PbcProductNumberPrefix")
    private String pbcProductNumberPrefix;

    @JsonProperty("PxcAvailable")
    private Boolean pxcAvailable;

    @JsonProperty("PxcCorrectionFactorPerClick")
    private BigDecimal pxcCorrectionFactorPerClick;

    @JsonProperty("PxcMoaPerCompleteTurn")
    private BigDecimal pxcMoaPerCompleteTurn;

    @JsonProperty("PxcProductNumberPrefix")
    private String pxcProductNumberPrefix;

    /**
     * Mapped from the TableType key; the derived tableType below follows it only when
     * setPxcTableType is used.
     */
    @JsonProperty("TableType")
    private int pxcTableType;

    @JsonProperty("ReticleOnFirstLayer")
    private boolean reticleOnFirstLayer;

    @JsonProperty("Reticles")
    private List<Reticle> reticles;

    /**
     * Not JSON-mapped; null until setPxcTableType runs, including after every constructor here.
     */
    private TableType tableType;

    @JsonProperty("TurretType")
    private int turretType;

    @JsonProperty("ZoomRangeFrom")
    private BigDecimal zoomRangeFrom;

    @JsonProperty("ZoomRangeFromDisplay")
    private BigDecimal zoomRangeFromDisplay;

    @JsonProperty("ZoomRangeTo")
    private BigDecimal zoomRangeTo;

    @JsonProperty("ZoomRangeToDisplay")
    private BigDecimal zoomRangeToDisplay;

    @JsonProperty("CorrectionFactorPerClick")
    private BigDecimal correctionFactorPerClick;

    public RifleScope() { id = 0; }

    public RifleScope(long id) {
        this.id = id;
    }

    /**
     * Sets the inherited externalId field together with the order while leaving the local id at 0.
     */
    public RifleScope(Integer externalId, Integer nodeOrder) {
        this.id = 0;
        this.nodeOrder = nodeOrder;
        this.externalId = externalId;
    }

    /**
     * Primitive order and external id are boxed into the Integer fields, so this constructor never
     * leaves them null.
     */
    public RifleScope(long id, int nodeOrder, int externalId, String name, BigDecimal correctionFactorPerClick) {
        this.id = id;
        this.nodeOrder = nodeOrder;
        this.externalId = externalId;
        this.name = name;
        this.correctionFactorPerClick = correctionFactorPerClick;
    }

    public long getId() {
        return id;
    }

    /**
     * Reads and writes the inherited externalId field, the same one the constructors fill.
     */
    @Override
    public Integer getExternalId() {
        return externalId;
    }

    @Override
    public void setExternalId(Integer setExternalId) {
        this.externalId = setExternalId;
    }

    public BigDecimal getCorrectionFactorPerClick() {
        return correctionFactorPerClick;
    }

    public void setCorrectionFactorPerClick(BigDecimal setCorrectionFactorPerClick) {
        this.correctionFactorPerClick = setCorrectionFactorPerClick;
    }

    public BigDecimal getHorizontalCorrectionFactorPerClick() {
        return horizontalCorrectionFactorPerClick;
    }

    public void setHorizontalCorrectionFactorPerClick(BigDecimal horizontalCorrectionFactorPerClick) {
        this.horizontalCorrectionFactorPerClick = horizontalCorrectionFactorPerClick;
    }

    public boolean isReticleOnFirstLayer() {
        return reticleOnFirstLayer;
    }

    public void setReticleOnFirstLayer(boolean reticleOnFirstLayer) {
        this.reticleOnFirstLayer = reticleOnFirstLayer;
    }

    public BigDecimal getDefaultZoomForReticle() {
        return defaultZoomForReticle;
    }

    public void setDefaultZoomForReticle(BigDecimal defaultZoomForReticle) {
        this.defaultZoomForReticle = defaultZoomForReticle;
    }

    public int getMoaPrecision() {
        return moaPrecision;
    }

    public void setMoaPrecision(int moaPrecision) {
        this.moaPrecision = moaPrecision;
    }

    /**
     * Maps precision 2 to a divisor of 8 and every other value, including the default 0, to 4.
     */
    public int getMoaPrecisionRoundDivisor() {
        return moaPrecision == 2 ? 8 : 4;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumberOfClicks() {
        return numberOfClicks;
    }

    public void setNumberOfClicks(int numberOfClicks) {
        this.numberOfClicks = numberOfClicks;
    }

    public int getNumberOfClicksEngraved() {
        return numberOfClicksEngraved;
    }

    public void setNumberOfClicksEngraved(int numberOfClicksEngraved) {
        this.numberOfClicksEngraved = numberOfClicksEngraved;
    }

    public String getPbcProductNumberPrefix() {
        return pbcProductNumberPrefix;
    }

    public void setPbcProductNumberPrefix(String pbcProductNumberPrefix) {
        this.pbcProductNumberPrefix = pbcProductNumberPrefix;
    }

    public int getClickCountPerTurn() {
        return clickCountPerTurn;
    }

    public void setClickCountPerTurn(int clickCountPerTurn) {
        this.clickCountPerTurn = clickCountPerTurn;
    }

    public BigDecimal getPxcCorrectionFactorPerClick() {
        return pxcCorrectionFactorPerClick;
    }

    public void setPxcCorrectionFactorPerClick(BigDecimal pxcCorrectionFactorPerClick) {
        this.pxcCorrectionFactorPerClick = pxcCorrectionFactorPerClick;
    }

    public BigDecimal getPxcMoaPerCompleteTurn() {
        return pxcMoaPerCompleteTurn;
    }

    public void setPxcMoaPerCompleteTurn(BigDecimal pxcMoaPerCompleteTurn) {
        this.pxcMoaPerCompleteTurn = pxcMoaPerCompleteTurn;
    }

    public int getTurretType() {
        return turretType;
    }

    public void setTurretType(int turretType) {
        this.turretType = turretType;
    }

    /**
     * Returns the raw stored number; getTableType gives the matching enum.
     */
    public int getPxcTableType() {
        return this.pxcTableType;
    }

    public void setPxcTableType(int pxcTableType) {
        this.pxcTableType = pxcTableType;
        // Indexes the enum by position, which works because each TableType value equals its
        // declaration index: 4 gives Z8, 1 gives X5. A negative number or one above 5 throws
        // ArrayIndexOutOfBoundsException, and since the int field is assigned first, pxcTableType
        // is left changed while tableType keeps its earlier value.
        this.tableType = TableType.values()[pxcTableType];
    }

    public TableType getTableType() {
        return tableType;
    }

    public BigDecimal getZoomRangeFrom() {
        return zoomRangeFrom;
    }

    public void setZoomRangeFrom(BigDecimal zoomRangeFrom) {
        this.zoomRangeFrom = zoomRangeFrom;
    }

    public BigDecimal getZoomRangeFromDisplay() {
        return zoomRangeFromDisplay;
    }

    public void setZoomRangeFromDisplay(BigDecimal zoomRangeFromDisplay) {
        this.zoomRangeFromDisplay = zoomRangeFromDisplay;
    }

    public BigDecimal getZoomRangeTo() {
        return zoomRangeTo;
    }

    public void setZoomRangeTo(BigDecimal zoomRangeTo) {
        this.zoomRangeTo = zoomRangeTo;
    }

    public BigDecimal getZoomRangeToDisplay() {
        return zoomRangeToDisplay;
    }

    public void setZoomRangeToDisplay(BigDecimal zoomRangeToDisplay) {
        this.zoomRangeToDisplay = zoomRangeToDisplay;
    }

    public Boolean getPbcAvailable() {
        return pbcAvailable;
    }

    public void setPbcAvailable(Boolean pbcAvailable) {
        this.pbcAvailable = pbcAvailable;
    }

    public Boolean getPxcAvailable() {
        return pxcAvailable;
    }

    public void setPxcAvailable(Boolean pxcAvailable) {
        this.pxcAvailable = pxcAvailable;
    }

    public String getPxcProductNumberPrefix() {
        return pxcProductNumberPrefix;
    }

    public void setPxcProductNumberPrefix(String pxcProductNumberPrefix) {
        this.pxcProductNumberPrefix = pxcProductNumberPrefix;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this scope.
     */
    public List<Reticle> getReticles() {
        return reticles;
    }

    public void setReticles(List<Reticle> reticles) {
        this.reticles = reticles;
    }

    public BigDecimal getMaxHorizontalClicks() {
        return maxHorizontalClicks;
    }

    public void setMaxHorizontalClicks(BigDecimal maxHorizontalClicks) {
        this.maxHorizontalClicks = maxHorizontalClicks;
    }

    public Integer getNodeOrder() {
        return nodeOrder;
    }

    public void setNodeOrder(Integer nodeOrder) {
        this.nodeOrder = nodeOrder;
    }
}
