/*
 * Declares a fluent builder whose theme, color, font and data-source setters return the builder
 * for chaining.
 */
package unnamed;

public interface ThemeSettingsBuilder extends BaseBuilder {
    ThemeSettingsBuilder withThemeSetting(ThemeSetting themeSetting) ;
    ThemeSettingsBuilder withColorScheme(ColorScheme colorScheme) ;
    ThemeSettingsBuilder withFontStyle(FontStyle fontStyle);
    ThemeSettingsBuilder withDataSourceOption(DataSourceOption dataSourceOption);
    /**
     * Ends the chain and produces the configured result.
     */
    BuildResult build();
}
