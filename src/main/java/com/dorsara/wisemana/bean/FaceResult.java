/*
 * Mutable holder pairing a face name with a view path; its only constructor takes both values, and
 * the setters can replace either one afterwards.
 */
package com.dorsara.wisemana.bean;

public class FaceResult {

    private String faceName;
    private String viewpath;

    public FaceResult(String faceName, String viewpath) {
        this.faceName = faceName;
        this.viewpath = viewpath;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getViewpath() {
        return viewpath;
    }

    public void setViewpath(String viewpath) {
        this.viewpath = viewpath;
    }
}
