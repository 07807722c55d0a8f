package tj.somon.somontj.ui.detail
