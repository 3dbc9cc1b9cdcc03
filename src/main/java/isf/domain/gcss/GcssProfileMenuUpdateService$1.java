package isf.domain.gcss;

class GcssProfileMenuUpdateService$1 {}
