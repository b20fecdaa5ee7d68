// Stand-in for UpdateAppUtils' UiConfig (not served by any registry here): the dialog style name
// the app sets.
package model;

import lombok.Data;

@Data
public class UiConfig {
    private String uiType;
}
