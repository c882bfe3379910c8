/*
 * Holds the data for one row of the settings list. The constructor chosen decides which of
 * message, switch state, settings key, number or value text is filled; the rest stay at null,
 * false or 0. Only the switch state can change after construction.
 */
package net.renrarix.situate.Settings;

/**
 * One row of the settings list; cell_type chooses its layout.
 */
public class CellSetting {

    private final String title_text;
    private String message_text;
    private boolean cell_switch_on;
    private String settingsKey;
    private final int cell_type;
    private int value;
    private String valueText;

    /**
     * Every other constructor calls this one first, so the title and cell type are always set.
     */
    public CellSetting(String title, int cellType) {
        this.title_text = title;
        this.cell_type = cellType;
    }

    /**
     * The switch form: it carries the switch's starting state together with the key of the setting
     * the row stands for.
     */
    public CellSetting(String title, String message, boolean switchOn, String settingsKey, int cellType) {
        this(title, cellType);
        this.message_text = message;
        this.cell_switch_on = switchOn;
        this.settingsKey = settingsKey;
    }

    public CellSetting(String title, int value, int cellType) {
        this(title, cellType);
        this.value = value;
    }

    public CellSetting(String title, String valueText, int cellType) {
        this(title, cellType);
        this.valueText = valueText;
    }

    public int getCell_type() {
        return cell_type;
    }

    public String getTitle_text() {
        return title_text;
    }

    public String getMessage_text() {
        return message_text;
    }

    public boolean isCell_switch_on() {
        return cell_switch_on;
    }

    public void setCell_switch_on(boolean cell_switch_on) {
        this.cell_switch_on = cell_switch_on;
    }

    public String getSettingsKey() {
        return settingsKey;
    }

    public String getValueText() {
        return valueText;
    }
}
