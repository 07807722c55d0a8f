package tj.somon.somontj.palette;

public final class R {

	private R() {
	}

	public static final class integer {
		private integer() {
		}
	}

	public static final class string {
		private string() {
		}
	}

	public static final class style {
		private style() {
		}
	}

	public static final class color {
		public static final int brand_color = 0x7f060043;
		public static final int brand_color_dark = 0x7f060044;

		private color() {
		}
	}

	public static final class id {
		private id() {
		}
	}
}
