// Stand-in for the chart library's user-drawn analysis line (com.github.brivelio, not served);
// the app only stores and lists them (AnalysisCache).
package com.github.brivelio.entities;

public class CustomLineEntity {
}
