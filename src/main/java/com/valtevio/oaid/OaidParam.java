/*
 * Plain mutable holder with a getter and setter per field; every field stays null until set.
 */
package com.valtevio.oaid;

/**
 * The result of an OAID fetch, with the settings it was fetched under.
 */
public class OaidParam {
    /**
     * The fetched id; the tests read it as empty, not null, when no id was obtained.
     */
    private String oaid;
    private String assetsFileName;
    private String oaidLibraryName;
    private String oaidVersion;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getAssetsFileName() {
        return assetsFileName;
    }

    public void setAssetsFileName(String assetsFileName) {
        this.assetsFileName = assetsFileName;
    }

    public String getOaidLibraryName() {
        return oaidLibraryName;
    }

    public void setOaidLibraryName(String oaidLibraryName) {
        this.oaidLibraryName = oaidLibraryName;
    }

    public String getOaidVersion() {
        return oaidVersion;
    }

    public void setOaidVersion(String oaidVersion) {
        this.oaidVersion = oaidVersion;
    }
}
